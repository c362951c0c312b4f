/*
 * Produces random codes of a fixed length drawn from 36 characters using SecureRandom.
 */
package com.WeldeMex.GadgetsMenu.utils;

import java.security.SecureRandom;

public class VerifyCode {

	// Digits 0-9 followed by lowercase letters a-z
	private static final char[] symbols;
	static {
		StringBuilder string = new StringBuilder();
	    for (char number = '0'; number <= '9'; ++ number) {
	    	string.append(number);
	    } for (char letter = 'a'; letter <= 'z'; ++ letter) {
	    	string.append(letter);
	    }
	    symbols = string.toString().toCharArray();
	}

	private static final SecureRandom secureRandom = new SecureRandom();

	private final char[] code;

	/**
	 * The length is fixed here, and anything below 1 throws.
	 */
	public VerifyCode(int length) {
	    if (length < 1)
	        throw new IllegalArgumentException("length must higher or equal 1.");
	    code = new char[length];
	}

	/**
	 * Refills the same buffer on each call, so every call returns a fresh code; the String
	 * constructor copies the chars, so codes already returned do not change.
	 */
	public String getCode() {
	    for (int random = 0; random < code.length; random ++) {
	    	code[random] = symbols[secureRandom.nextInt(symbols.length)];
	    } return new String(code);
	}

}
