/* Stand-in for the outside framework's persistence exception, which can't be had. */
package com.athena.framework.server.exception.repository;

public class SpartanPersistenceException extends Exception {
	private static final long serialVersionUID = 1L;

	public SpartanPersistenceException(String message, Throwable cause) {
		super(message, cause);
	}
}
