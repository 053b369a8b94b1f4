/*
 * Bundles the test setup into one annotation: JUnit 5 with RepositoryConfig, an initializer that
 * adds the request scope, and transactional test methods.
 */
package com.app.server.repository;

import com.app.server.config.RepositoryConfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.context.support.SimpleThreadScope;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

/** The repositories' Spring context on H2, with the request scope bound to the thread; each test rolls back. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@SpringJUnitConfig(classes = RepositoryConfig.class, initializers = RepositoryTest.RequestScope.class)
@Transactional
public @interface RepositoryTest {

	/**
	 * The initializer runs before the context refreshes, so the scope exists before any repository
	 * is resolved.
	 */
	class RequestScope implements ApplicationContextInitializer<GenericApplicationContext> {
		@Override
		public void initialize(GenericApplicationContext context) {
			// SimpleThreadScope keeps one instance per thread, so all calls within one test share
			// the same repository target.
			context.getBeanFactory().registerScope("request", new SimpleThreadScope());
		}
	}
}
