/*
 * Turns a rule script into Java source by splicing it into a caller's template, compiles that
 * source in memory with the system Java compiler, and can load the result. getSource builds the
 * text that is compiled, and getSourceArr builds a display array whose index i is compiled line i.
 * getInjectionCodeMsg rejects listed words before compiling. compile and compileForWas add a check
 * that fails references to classes outside allowedClassNames, write classes to classOutputFolder,
 * and format diagnostics with getErrorLineStr. The static maxLength is shared, so getSourceArr
 * must run before errors are formatted for the padding to fit.
 */
package com.calvono.yfds.comm.data.rule.util;

import com.calvono.yfds.util.FdsUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.lang.model.element.Element;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticListener;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.StandardLocation;
import javax.tools.ToolProvider;

import com.sun.source.tree.IdentifierTree;
import com.sun.source.tree.MemberReferenceTree;
import com.sun.source.tree.MemberSelectTree;
import com.sun.source.tree.Tree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.TaskEvent;
import com.sun.source.util.TaskListener;
import com.sun.source.util.TreePath;
import com.sun.source.util.TreePathScanner;
import com.sun.source.util.Trees;

public class CompileUtil {

	/**
	 * Plain case-sensitive substrings: "System." needs the dot, so "SystemX" passes, while "File"
	 * also matches inside longer names such as "getFileCount".
	 */
	private static final String injectionWords[] = { "System.", "File", "Java" };
	/**
	 * Column width that getErrorLineStr pads each row to before appending markers;
	 * getInjectionCodeMsg resets it to 62 and getSourceArr raises it to the longest generated
	 * line, so the most recent of those calls decides the padding.
	 */
	private static int maxLength = 62;
	// 룰 스크립트가 참조할 수 있는 클래스 (패키지 또는 클래스명 앞부분), 그 외의 클래스는 컴파일 에러
	private static final String allowedClassNames[] = { "script.", "com.calvono.yfds.", "java.util.concurrent.TimeUnit", "java.lang.Object", "java.lang.String", "java.lang.Long",
			"java.lang.Integer", "java.lang.Double", "java.lang.Boolean", "java.lang.Math", "java.lang.Exception", "java.lang.Override" };

	/**
	 * 분석이 끝난 스크립트 소스에서 허용되지 않은 클래스(또는 그 멤버)를 참조하는 곳마다 컴파일 에러를 낸다.
	 */
	static void addAllowedClassCheck(JavaCompiler.CompilationTask task) {
		final Trees trees = Trees.instance(task);
		((JavacTask) task).addTaskListener(new TaskListener() {
			@Override
			public void finished(TaskEvent event) {
				// Elements are resolved only once analysis has finished, so events from earlier
				// phases are ignored.
				if (event.getKind() != TaskEvent.Kind.ANALYZE) {
					return;
				}
				new TreePathScanner<Void, Void>() {
					@Override
					public Void scan(Tree tree, Void p) {
						// Identifiers, qualified names and method references are the nodes that
						// can name a class; every other node is only descended into.
						if (tree instanceof IdentifierTree || tree instanceof MemberSelectTree || tree instanceof MemberReferenceTree) {
							// 참조 대상을 감싸는 최상위 클래스
							Element element = trees.getElement(new TreePath(getCurrentPath(), tree));
							// Walks outward until the parent is a package, leaving the top-level
							// type; e.g. a local variable goes variable, then method, then the
							// script class "script.detect.X", which passes. A package name walks
							// past its package to null and is skipped.
							while (element != null && !(element.getEnclosingElement() instanceof PackageElement)) {
								element = element.getEnclosingElement();
							}
							String className = element == null ? "" : ((TypeElement) element).getQualifiedName().toString();
							// Prefix match: "java.lang.String" also admits
							// java.lang.StringBuilder; Math.max resolves to java.lang.Math and
							// passes, while Thread.sleep resolves to java.lang.Thread and fails.
							if (element != null && Arrays.stream(allowedClassNames).noneMatch(className::startsWith)) {
								// An ERROR diagnostic makes task.call() return false and reaches
								// the task's DiagnosticListener like any other compiler error.
								trees.printMessage(Diagnostic.Kind.ERROR, "injection Code : " + className, tree, event.getCompilationUnit());
								// 같은 참조의 앞부분은 다시 알리지 않음
								return null;
							}
						}
						return super.scan(tree, p);
					}
				}.scan(event.getCompilationUnit(), null);
			}
		});
	}

	/**
	 * Returns true as soon as any listed word occurs anywhere in the text; null or empty text
	 * gives false.
	 */
	public static boolean isInjectionCode(String codeStr) throws Exception {
		if (!FdsUtil.isNullOrEmpty(codeStr)) {
			for (String injectionWord : injectionWords) {
				// index가 -1일경우 문자열을 포함하지 않음.
				// index가 -1보다 클 경우 문자열 포함.
				if (codeStr.indexOf(injectionWord) > -1) {
					return true;
				}
			}
		} else {
			return false;
		}

		return false;
	}

	/**
	 * Returns a numbered window around every script line that holds a listed word, or null when
	 * the script is null, empty or holds none.
	 */
	public static String getInjectionCodeMsg(String codeStr) throws Exception {
		// 에러 msg 저장
		List<String> errMsgList = new ArrayList<String>();
		// 에러난 라인 저장
		List<Long> errMsgLineList = new ArrayList<Long>();

		if (FdsUtil.isNullOrEmpty(codeStr)) {
			return null;
		}

		// 0은 빈줄 (getErrorLineStr는 1번 라인부터 출력하므로 스크립트는 1번 라인부터)
		String[] codeArr = ("\n" + codeStr).split("\n");
		for (int i = 0; i < codeArr.length; i++) {
			// 인젝션 코드가 있을 경우
			for (String injectionWord : injectionWords) {
				// index가 -1일경우 문자열을 포함하지 않음.
				// index가 -1보다 클 경우 문자열 포함.
				if (codeArr[i].indexOf(injectionWord) > -1) {
					// A line holding two listed words adds two entries with the same line number,
					// and getErrorLineStr prints both messages on that row.
					errMsgList.add(new StringBuilder("injection Code : ").append(injectionWord).toString());
					errMsgLineList.add((long) i);
				}
			}
		}

		if (errMsgLineList.size() > 0) {
			// Restores the default width, because codeArr here is the bare script, not the
			// template output that getSourceArr measured.
			maxLength = 62;
			return getErrorLineStr(errMsgList, errMsgLineList, codeArr);
		}

		return null;
	}

	/**
	 * 컴파일된 클래스 출력 경로 (현재 작업 디렉터리)
	 */
	public static String classOutputFolder = new File("").getAbsolutePath();

	/**
	 * Collects every diagnostic the compiler or file manager reports, warnings as well as errors,
	 * into parallel lists of line numbers and English messages that getErrorLineStr pairs by
	 * index.
	 */
	public static class FDSDiagnosticListener implements DiagnosticListener<JavaFileObject> {

		String[] sourceArr = null;
		public List<Long> errLineNumList = new ArrayList<Long>();
		public List<String> errMsgList = new ArrayList<String>();
		public String source = null;

		public FDSDiagnosticListener(String[] sourceArr) {
			this.sourceArr = sourceArr;
		}


		@Override
		public void report(Diagnostic<? extends JavaFileObject> diagnostic) {
			this.errLineNumList.add(diagnostic.getLineNumber());
			this.errMsgList.add(diagnostic.getMessage(Locale.ENGLISH));
			if (diagnostic.getSource() != null) {
				// Overwritten on each report, so after compiling it holds the last diagnostic's
				// file name, or its code when it has no file.
				source = diagnostic.getSource().getName();
			} else {
				source = diagnostic.getCode();
			}
		}

	}

	/**
	 * Serves a source string to javac straight from memory, with no file on disk.
	 */
	public static class InMemoryJavaFileObject extends SimpleJavaFileObject {
		private String contents = null;
	
		public InMemoryJavaFileObject(String className, String contents) {
			super(URI.create(new StringBuilder().append("string:///").append(className.replace(".", "/")).append(Kind.SOURCE.extension).toString()), Kind.SOURCE);
			this.contents = contents;
		}
	
		@Override
		public CharSequence getCharContent(boolean ignoreEncodingErrors) throws IOException {
			return contents;
		}
	}

	/**
	 * Returns null instead of throwing when construction fails, for example when a space in the
	 * name makes URI.create reject the URI.
	 */
	public static JavaFileObject getJavaFileObject(String path, String contents) {
		JavaFileObject fileObject = null;
		try {
			fileObject = new InMemoryJavaFileObject(path, contents);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileObject;
	}

	/**
	 * Compiles against the process's own class path and returns "Succeeded", or "[CompileError]",
	 * the last diagnostic source and the source window; sourceArr indexes must equal the compiled
	 * file's line numbers for the window to point at the right rows.
	 */
	public static String compile(Iterable<? extends JavaFileObject> files, String[] sourceArr) {
		String resultMsg = null;

		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		// getSystemJavaCompiler gives null on a runtime that has no javac tool.
		if (compiler == null) {
			System.out.println("compiler is null");
			return "[CompileError] compiler is null";
		}

		FDSDiagnosticListener listener = new CompileUtil.FDSDiagnosticListener(sourceArr);

		// Giving the listener here also routes file-manager diagnostics into the same lists.
		StandardJavaFileManager fileManager = compiler.getStandardFileManager(listener, Locale.ENGLISH, null);

		Iterable<String> options = Arrays.asList(new String[] { "-d", classOutputFolder });

		JavaCompiler.CompilationTask task = compiler.getTask(null, fileManager, listener, options, null, files);
		// Must be attached before call(), because the check runs as a listener on the analyze
		// phase.
		addAllowedClassCheck(task);

		Boolean result = task.call();
		try {
			// Closed whether or not compilation succeeded; a failure to close is only logged.
			fileManager.close();
		} catch (IOException e) {
			FdsUtil.println(e);
		}

		if (result) {
			resultMsg = "Succeeded";
		} else {
			resultMsg = new StringBuilder().append("[CompileError]").append("\n").append(listener.source).append("\n").append(getErrorLineStr(listener.errMsgList, listener.errLineNumList, sourceArr)).toString();
		}
		return resultMsg;
	}

	/**
	 * Same as compile, except that the class path comes from the thread's context class loader, so
	 * a script compiled inside an application server can resolve the application's classes, such
	 * as the com.calvono.yfds types the template imports.
	 */
	public static String compileForWas(Iterable<? extends JavaFileObject> files, String[] sourceArr) {
		String resultMsg = null;

		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		if (compiler == null) {
			System.out.println("compiler is null");
			return "[CompileError] compiler is null";
		}

		FDSDiagnosticListener listener = new CompileUtil.FDSDiagnosticListener(sourceArr);

		StandardJavaFileManager fileManager = compiler.getStandardFileManager(listener, Locale.ENGLISH, null);

		// WAS의 클래스로더 경로를 컴파일 클래스패스로 사용
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// Any other loader type leaves javac's default class path; an IOException from setLocation
		// is only logged and also leaves the default.
		if (loader instanceof URLClassLoader) {
			try {
				URLClassLoader urlClassLoader = (URLClassLoader) loader;
				List<File> fileList = new ArrayList<File>();
				for (URL url : urlClassLoader.getURLs()) {
					// Each class loader URL, a jar or a directory, becomes one class path entry.
					fileList.add(new File(url.getFile()));
				}
				fileManager.setLocation(StandardLocation.CLASS_PATH, fileList);
			} catch (IOException e) {
				FdsUtil.println(e);
			}
		}

		Iterable<String> options = Arrays.asList(new String[] { "-d", classOutputFolder });

		JavaCompiler.CompilationTask task = compiler.getTask(null, fileManager, listener, options, null, files);
		addAllowedClassCheck(task);

		Boolean result = task.call();
		try {
			fileManager.close();
		} catch (IOException e) {
			FdsUtil.println(e);
		}

		if (result) {
			resultMsg = "Succeeded";
		} else {
			resultMsg = new StringBuilder().append("[CompileError]").append("\n").append(listener.source).append("\n").append(getErrorLineStr(listener.errMsgList, listener.errLineNumList, sourceArr)).toString();
		}
		return resultMsg;
	}

	/**
	 * Loads the class by binary name through a new URLClassLoader over classOutputFolder on each
	 * call and runs its no-argument constructor; failures are printed, not thrown.
	 */
	public static void runIt(String path) {
		
		File file = new File(classOutputFolder);
		try {
			URL url = file.toURI().toURL();
			URL[] urls = new URL[] { url };
			ClassLoader loader = new URLClassLoader(urls);
			Class<?> thisClass = loader.loadClass(path);
			// The constructor is where the generated detect-rule class does its work.
			thisClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		System.out.println(classOutputFolder);
	}

	@SuppressWarnings("unused")
	static String[] getSourceArr(String unitRuleCd, String unitRuleScript, String[] baseSource) {
		String[] scriptArr = null;
		String[] resultArr = null;

		// The width is reset here and then raised to the longest line produced; a null script
		// throws inside the try, is printed, and null is returned.
		CompileUtil.maxLength = 62;

		try {
			scriptArr = unitRuleScript.split("\n");

			int resultArrIdx = 0;
			resultArr = new String[scriptArr.length + baseSource.length - 1];

			for (int i = 0; i < baseSource.length; i++) {
				if (i != 23) {
					if (i == 12 || i == 14 || i == 21) {
						resultArr[resultArrIdx] = String.format(baseSource[i], unitRuleCd);
					} else {
						resultArr[resultArrIdx] = baseSource[i];
					}
					int resultLen = resultArr[resultArrIdx++].length();
					CompileUtil.maxLength = resultLen > maxLength ? resultLen : maxLength;
				} else {
					// 23번 라인에 스크립트 삽입
					for (String script : scriptArr) {
						// Indent differs from getSource's, so line positions match the compiled
						// text but columns do not.
						resultArr[resultArrIdx] = new StringBuilder().append("                   ").append(script).toString();
						int resultLen = resultArr[resultArrIdx++].length();
						CompileUtil.maxLength = resultLen > maxLength ? resultLen : maxLength;
					}
				}
			}

			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultArr;
	}

	static String getSource(String channel, String service, int constructLine, String unitRuleCd, String unitRuleScript, String[] baseSource) {
		String[] scriptArr = null;
		StringBuilder sb = new StringBuilder();

		try {
			scriptArr = unitRuleScript.split("\n");
			for (int i = 0; i < baseSource.length; i++) {
				// 0은 빈줄이기 때문
				if (i > 0) {
					if (i != 23) {
						if (i == constructLine) {
							String construct = String.format(baseSource[i], new StringBuilder().append("\"").append(channel).append("\"").toString(), new StringBuilder().append("\"").append(service).append("\"").toString());
							sb.append(construct).append("\n");
						} else if (i == 12 || i == 14 || i == 21) {
							sb.append(String.format(baseSource[i], unitRuleCd)).append("\n");
						} else {
							sb.append(baseSource[i]).append("\n");
						}
					} else {
						for (String script : scriptArr) {
							sb.append("\t\t\t\t    ").append(script).append("\n");
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	private static String getErrorLineStr(String errMsg, int lineNumber, String[] sourceArr) {
		StringBuilder sb = new StringBuilder();

		try {
			int startIdx = lineNumber - 10 < 1 ? 1 : lineNumber - 10;
			int endIdx = lineNumber + 10 >= sourceArr.length ? sourceArr.length : lineNumber + 10;

			for (int i = startIdx; i < endIdx; i++) {
				if (lineNumber == i) {
					sb.append(i).append(sourceArr[i]).append(" ------> ").append(errMsg).append("\n");
				} else {
					sb.append(i).append(sourceArr[i]).append("\n");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sb.toString();
	}
	
	/**
	 * Prints one continuous block covering each error's window of five lines before to four after,
	 * pads each row to maxLength, and adds a "*" and the message for every error on that row; an
	 * empty list leaves start 10000 and end 0, so it returns "".
	 */
	public static String getErrorLineStr(List<String> errMsgList, List<Long> lineNumberList, String[] sourceArr) {
		StringBuilder sb = new StringBuilder();

		int rangeIdx = 5;
		int startIdx = 10000;
		int endIdx = 0;

		for (long errLong : lineNumberList) {

			int errIdx = (int) errLong;

			int tmpStartIdx = errIdx - rangeIdx < 1 ? 1 : errIdx - rangeIdx;
			int tmpEndIdx = errIdx + rangeIdx >= sourceArr.length ? sourceArr.length : errIdx + rangeIdx;

			// Windows merge into the lowest start and highest end, so rows between distant errors
			// print too; e.g. errors on 23 and 40 with 45 lines print rows 18 to 44.
			startIdx = startIdx > tmpStartIdx ? tmpStartIdx : startIdx;
			endIdx = endIdx < tmpEndIdx ? tmpEndIdx : endIdx;

		}

		try {

			for (int i = startIdx; i < endIdx; i++) {

				// The row number is written directly in front of the line text, with no separator.
				sb.append("[CompileError] ").append(i).append(sourceArr[i]);

				if (sourceArr[i].length() < maxLength) {
					for (int k = 0; k < (maxLength - sourceArr[i].length()); k++)
						sb.append(" ");
				}

				// Checks every error by index against this row, keeping lineNumberList and
				// errMsgList paired.
				for (int j = 0; j < lineNumberList.size(); j++) {

					int errIdx = lineNumberList.get(j).intValue();

					if (errIdx == i) {
						sb.append("\t*\t").append(errMsgList.get(j));
					}
				}
				sb.append("\n");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

}
