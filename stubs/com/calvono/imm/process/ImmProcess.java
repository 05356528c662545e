/*
 * Stand-in for the maker's outside immigration-record service, which can't be had here.
 * It answers the response code of a user's overseas travel record from a plain records file
 * named by the system property imm.records, one "userId=code" a line ("2" = no record).
 */
package com.calvono.imm.process;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ImmProcess {

	private static final ImmProcess instance = new ImmProcess();

	public static ImmProcess getInstance() {
		return instance;
	}

	/**
	 * Answers null where the property, the file or the user is missing.
	 */
	public String responseImm(String userId) {
		String path = System.getProperty("imm.records");
		if (path == null || userId == null) {
			return null;
		}
		try {
			for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
				int idx = line.indexOf('=');
				if (idx > 0 && line.substring(0, idx).trim().equals(userId)) {
					return line.substring(idx + 1).trim();
				}
			}
		} catch (IOException e) {
			return null;
		}
		return null;
	}
}
