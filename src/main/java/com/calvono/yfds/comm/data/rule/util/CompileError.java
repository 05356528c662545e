/*
 * Holds the text of one rule compile error: it starts with the fixed message of the chosen
 * CompileErrorType, and each addErrMsg call appends one more line, so getErrorMsg returns the type
 * text and then the messages in call order.
 */
package com.calvono.yfds.comm.data.rule.util;

public class CompileError {


	public static enum CompileErrorType {
		
		IN_INJECTION_CODE("사용할 수 없는 단어가 포함되어 있습니다. [System, File, Java]"),
		COMPILE_ERROR("[CompileError]")
		;
		
		private String errMsg = null;
		
		private CompileErrorType(String errMsg) {
			this.errMsg = errMsg;
		}
		
		public String getTypeMsg() {
			return this.errMsg;
		}
	}
	
	boolean isErrored = false;
	StringBuilder errMsg = null;
	
	public CompileError(CompileErrorType type){
		this.errMsg = new StringBuilder();
		this.errMsg.append(type.getTypeMsg());
	}
	
	public void addErrMsg(String errMsg){
		this.errMsg.append("\n").append(errMsg);
	}
	
	public String getErrorMsg(){
		return this.errMsg.toString();
	}
	
}
