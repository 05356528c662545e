/*
 * Lists the value types a key can produce. Each data constant overrides getTypeStr with a type
 * name and getTypeClass with the Java class used for it. EMPTY and OPERATOR override only
 * toString, so both methods return null for them through the base definitions. CODE names String
 * but gives no class.
 */
package com.calvono.yfds.comm.key.type;

import java.util.List;

public enum ResultType {

	STRING {
		
		@Override
		public String getTypeStr() {
			return "String";
		}
		
		@Override
		public Class<?> getTypeClass() {
			return String.class;
		}
	},
	
	NUMERIC {
		
		@Override
		public String getTypeStr() {
			return "Long";
		}
		
		@Override
		public Class<?> getTypeClass() {
			return Long.class;
		}
	},
	
	BOOLEAN {
		
		@Override
		public String getTypeStr() {
			return "Boolean";
		}
		
		@Override
		public Class<?> getTypeClass() {
			return Boolean.class;
		}
	},
	
	CODE {
		
		@Override
		public String getTypeStr() {
			return "String";
		}
		
		@Override
		public Class<?> getTypeClass() {
			// No class is given for codes, so callers of getTypeClass must handle null here.
			return null;
		}
	},
	
	DATE {
		
		@Override
		public String getTypeStr() {
			return "String";
		}
		
		@Override
		public Class<?> getTypeClass() {
			return String.class;
		}
	},
	
	ARRAY_STRING {
		
		@Override
		public String getTypeStr() {
			return "String[]";
		}
		
		@Override
		public Class<?> getTypeClass() {
			return String[].class;
		}
	},
	
	ARRAY_NUMERIC {
		
		@Override
		public String getTypeStr() {
			return "numeric[]";
		}
		
		@Override
		public Class<?> getTypeClass() {
			return Long[].class;
		}
	},
	
	ARRAY_BOOLEAN {
		
		@Override
		public String getTypeStr() {
			return "Boolean[]";
		}
		
		@Override
		public Class<?> getTypeClass() {
			return Boolean[].class;
		}
	},
	
	ARRAY_CODE {
		
		@Override
		public String getTypeStr() {
			return "CODE[]";
		}
		
		@Override
		public Class<?> getTypeClass() {
			return String[].class;
		}
	},
	
	ARRAY_DATE {
		
		@Override
		public String getTypeStr() {
			return "String[]";
		}
		
		@Override
		public Class<?> getTypeClass() {
			return String[].class;
		}
	},
	
	LIST_STRING {
		
		@Override
		public String getTypeStr() {
			return "List<String>";
		}
		
		@Override
		public Class<?> getTypeClass() {
			return List.class;
		}
	},
	
	EMPTY {
		
		@Override
		public String toString() {
			return "";
		}
	},
	
	OPERATOR {
		
		@Override
		public String toString() {
			return "Operator";
		}
	};
	
	public String getTypeStr() {
		return null;
	}
	
	public Class<?> getTypeClass() {
		return null;
	}
	
	/**
	 * Each enum constant is a single shared instance, so calling setFormat on DATE changes the
	 * format that every holder of ResultType.DATE sees, and the last caller wins. setFormat
	 * returns the constant so calls can be chained.
	 */
	private String format = null;
	
	public ResultType setFormat(String format) {
		this.format = format;
		return this;
	}
	
	public String getFormat() {
		return format;
	}
}
