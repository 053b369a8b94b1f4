/* Stand-in for the outside framework's constraint exception, which can't be had. */
package com.athena.framework.server.exception.biz;

public class SpartanConstraintViolationException extends Exception {
	private static final long serialVersionUID = 1L;
}
