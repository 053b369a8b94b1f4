/* Stand-in for the outside framework's search interface, which can't be had; no caller needs a member. */
package com.athena.server.repository;

public interface SearchInterface {
}
