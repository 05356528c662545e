/*
 * Builds Java source for a unit rule by filling a fixed template with the channel, service, rule
 * code and rule script, then compiles it in memory through CompileUtil. Both entry points first
 * screen the script with CompileUtil's injection check and return its message instead of compiling
 * when it reports anything. addUnitRuleHandlerOnErrorMsg compiles with compile and runs the class
 * when the result is "Succeeded". checkUnitRule compiles with compileForWas and never runs it.
 * Each returns either the injection message or the compile result string.
 */
package com.calvono.yfds.comm.data.rule.util;

import com.calvono.yfds.util.FdsUtil;

import java.util.Arrays;

import javax.tools.JavaFileObject;

public class UnitRuleCompiler {
	
	/**
	 * Fully qualified name of the generated class; the rule code becomes its simple name under the
	 * template's script.unit package, so "R001" gives "script.unit.R001".
	 */
	private static final String unitRuleClassPath = "script.unit.%s";
	
	/**
	 * Source template whose %s slots take the class name, constructor name, the two
	 * UnitRuleHandler arguments and the key name; its constructor registers the handler through
	 * HandlerData.addUnitHandler.
	 */
	private static final String[] unitRuleBaseSource = {
		""
		, "package script.unit;      \t\t\t\t\t\t\t\t\t  "
		, "                                                             "
		, "import java.util.concurrent.TimeUnit;                        "
		, "                                                             "
		, "import com.calvono.yfds.comm.data.HandlerData;            "
		, "import com.calvono.yfds.comm.data.handler.UnitRuleHandler;"
		, "import com.calvono.yfds.comm.key.detect.*;       "
		, "import com.calvono.yfds.comm.key.*;        "
		, "import com.calvono.yfds.comm.key.collect.*;       \t\t  "
		, "import com.calvono.yfds.util.StatUtil;                    "
		, "                                                             "
		, "public class %s{                                             "
		, "\t                                                          "
		, "   public %s() {                                             "
		, "                                                             "
		, "       HandlerData.addUnitHandler(new UnitRuleHandler(%s, %s) {    "
		, "                                                             "
		, "           @Override                                         "
		, "           public void process() throws Exception {          "
		, "               // TODO Auto-generated method stub            "
		, "               setKeyName(\"%s\");                           "
		, "               unitRulePut(                                  "
		, "                                                             "
		, "               );                                            "
		, "           }                                                 "
		, "       });                                                   "
		, "   }                                                         "
		, "                                                             "
		, "}                                                            "
	};

	
	public static String addUnitRuleHandlerOnErrorMsg(final String channel, final String service, final String unitRuleCd, final String unitRuleScript) throws Exception {
	    // The script is screened before any source is built; a non-empty message aborts with that
	    // message and nothing is compiled.
	    String injectionCheckMsg = CompileUtil.getInjectionCodeMsg(unitRuleScript);
		if (!FdsUtil.isNullOrEmpty(injectionCheckMsg)) {
	        return injectionCheckMsg;
	    }
		
		String path = String.format(unitRuleClassPath, unitRuleCd);
		String source = CompileUtil.getSource(channel, service, 16, unitRuleCd, unitRuleScript, unitRuleBaseSource);
		JavaFileObject file = CompileUtil.getJavaFileObject(path, source);
		Iterable<? extends JavaFileObject> files = Arrays.asList(file);
		
		// The compiler gets the single in-memory source file together with the
		// template-plus-script lines from getSourceArr, built from the same inputs.
		String compileResult = CompileUtil.compile(files, CompileUtil.getSourceArr(unitRuleCd, unitRuleScript, unitRuleBaseSource));
		
		// Only the exact string "Succeeded" leads to running the class; any other result string is
		// returned unchanged.
		if ("Succeeded".equals(compileResult)) {
           CompileUtil.runIt(path);
		}
		
		return compileResult;
	}
	  
	public static String checkUnitRule(final String channel, final String service, final String unitRuleCd, final String unitRuleScript) throws Exception {
		String injectionCheckMsg = CompileUtil.getInjectionCodeMsg(unitRuleScript);
		if (!FdsUtil.isNullOrEmpty(injectionCheckMsg)) {
	        return injectionCheckMsg;
	    }
		
	    String path = String.format(unitRuleClassPath, unitRuleCd);
	    String source = CompileUtil.getSource(channel, service, 16, unitRuleCd, unitRuleScript, unitRuleBaseSource);
	    JavaFileObject file = CompileUtil.getJavaFileObject(path, source);
	    Iterable<? extends JavaFileObject> files = Arrays.asList(file);
	    
	    // Uses compileForWas and returns its result without running the class, so nothing from the
	    // script executes here.
	    String compileResult = CompileUtil.compileForWas(files, CompileUtil.getSourceArr(unitRuleCd, unitRuleScript, unitRuleBaseSource));
	    
	    return compileResult;
	}
}
