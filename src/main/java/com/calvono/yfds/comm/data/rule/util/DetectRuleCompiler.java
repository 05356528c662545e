/*
 * Turns a detect rule script into a Java class script.detect.<rule code> by filling
 * detectRuleBaseSource; the generated constructor passes a new DetectRuleHandler subclass to
 * HandlerData.addDetectRuleHandler. Both public methods first run the word check and return its
 * report if it finds anything, then build the compiled text with getSource and the display array
 * with getSourceArr. addDetectRuleHandlerOnErrorMsg compiles against the process class path and,
 * on success, loads and instantiates the class. checkUnitRule compiles through compileForWas and
 * only returns the result.
 */
package com.calvono.yfds.comm.data.rule.util;

import com.calvono.yfds.util.FdsUtil;

import java.util.Arrays;

import javax.tools.JavaFileObject;

public class DetectRuleCompiler {

	private static final String detectRuleClassPath = "script.detect.%s";
	private static final String[] detectRuleBaseSource = { "", // 0
			"package script.detect;                  \t\t\t\t\t\t\t\t\t", // 1
			"                                                                           ", // 2
			"import java.util.concurrent.TimeUnit;                                      ", // 3
			"                                                                           ", // 4
			"import com.calvono.yfds.comm.data.HandlerData;                          ", // 5
			"import com.calvono.yfds.comm.data.handler.DetectRuleHandler;            ", // 6
			"import com.calvono.yfds.comm.key.detect.*;                              ", // 7
			"import com.calvono.yfds.comm.key.*;                                     ", // 8
			"import com.calvono.yfds.comm.key.collect.*;       \t\t                ", // 9
			"import com.calvono.yfds.util.StatUtil;                                  ", // 10
			"                                                                           ", // 11
			"public class %s{                                                           ", // 12
			"\t                                                                        ", // 13
			"   public %s() {                                                           ", // 14
			"                                                                           ", // 15
			"       HandlerData.addDetectRuleHandler(new DetectRuleHandler(%s, %s) {    ", // 16
			"                                                                           ", // 17
			"           @Override                                                       ", // 18
			"           public void process() throws Exception {           ", // 19
			"               // TODO Auto-generated method stub                          ", // 20
			"               setKeyName(\"%s\");                                         ", // 21
			"               detectRulePut(                                              ", // 22
			"                                                                           ", // 23
			"               );                                                          ", // 24
			"           }                                                               ", // 25
			"       });                                                                 ", // 26
			"   }                                                                       ", // 27
			"                                                                           ", // 28
			"}                                                                          " // 29
	};

	/**
	 * Returns the word-check report, "Succeeded", or a compile error report.
	 */
	public static String addDetectRuleHandlerOnErrorMsg(String channel, String service, String detectRuleCd, String detectRuleScript) throws Exception {
		String injectionCheckMsg = CompileUtil.getInjectionCodeMsg(detectRuleScript);
		// Any listed word stops here, before any source is built or compiled.
		if (!FdsUtil.isNullOrEmpty(injectionCheckMsg)) {
			return injectionCheckMsg;
		}

		String path = String.format(detectRuleClassPath, detectRuleCd);
		// 16 is the template index that holds the DetectRuleHandler constructor placeholders.
		String source = CompileUtil.getSource(channel, service, 16, detectRuleCd, detectRuleScript, detectRuleBaseSource);
		JavaFileObject file = CompileUtil.getJavaFileObject(path, source);
		Iterable<? extends JavaFileObject> files = Arrays.asList(file);
		// getSourceArr is evaluated as an argument before compile runs, so maxLength already fits
		// this template when compile formats errors.
		String compileResult = CompileUtil.compile(files, CompileUtil.getSourceArr(detectRuleCd, detectRuleScript, detectRuleBaseSource));
		if ("Succeeded".equals(compileResult)) {
			// Runs the generated constructor, which hands its handler to
			// HandlerData.addDetectRuleHandler.
			CompileUtil.runIt(path);
		}

		return compileResult;
	}

	
	/**
	 * Same check and compile, but through compileForWas for use inside an application server; the
	 * class file is still written to classOutputFolder, but nothing is loaded or instantiated.
	 */
	public static String checkUnitRule(String channel, String service, String detectRuleCd, String detectRuleScript) throws Exception {
		String injectionCheckMsg = CompileUtil.getInjectionCodeMsg(detectRuleScript);
		if (!FdsUtil.isNullOrEmpty(injectionCheckMsg)) {
			return injectionCheckMsg;
		}

		String path = String.format(detectRuleClassPath, detectRuleCd);
		// Progress traces to standard output between the steps.
		System.out.println("[0] [Unit Rule Compile Source Check]>>>>> start");
		String source = CompileUtil.getSource(channel, service, 16, detectRuleCd, detectRuleScript, detectRuleBaseSource);
		System.out.println("[1] [Unit Rule Compile Source Check]>>>>> CompileUtil.getSource");
		JavaFileObject file = CompileUtil.getJavaFileObject(path, source);
		System.out.println("[2] [Unit Rule Compile Source Check]>>>>> CompileUtil.getJavaFileObject(path, source)");
		Iterable<? extends JavaFileObject> files = Arrays.asList(file);
		String compileResult = CompileUtil.compileForWas(files, CompileUtil.getSourceArr(detectRuleCd, detectRuleScript, detectRuleBaseSource));
		System.out.println("[3] [Unit Rule Compile Source Check]>>>>> CompileUtil.compile()");
		
		return compileResult;
	}

}
