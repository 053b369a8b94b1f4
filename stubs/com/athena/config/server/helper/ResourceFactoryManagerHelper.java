/* Stand-in for the outside framework's EntityManager provider, which can't be had. */
package com.athena.config.server.helper;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;

@Component
public class ResourceFactoryManagerHelper {

	/** The container-managed EntityManager, bound to Spring's current transaction. */
	@PersistenceContext
	private EntityManager entityManager;

	public EntityManager getResource() {
		return entityManager;
	}
}
