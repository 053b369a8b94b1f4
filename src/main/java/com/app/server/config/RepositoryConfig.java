/*
 * Sets up JPA for the repositories. A connection source is read from the jdbc.url, jdbc.user and
 * jdbc.password properties. A Hibernate entity manager factory covers the two entity packages, and
 * a JPA transaction manager serves the @Transactional methods. Component scanning picks up the
 * repository beans, and the helper the repository base class injects sits under the scanned
 * com.athena tree.
 */
package com.app.server.config;

import java.util.Properties;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Starts the repositories: JPA over the database named in application.properties. The request
 * scope of the repositories is given by the web context, or registered by the caller.
 */
@Configuration
@PropertySource("classpath:application.properties")
@ComponentScan({"com.app.server.repository", "com.athena"})
@EnableTransactionManagement(proxyTargetClass = true)
public class RepositoryConfig {

	// DriverManagerDataSource opens a new connection on each request and keeps no pool.
	@Bean
	public DataSource dataSource(@Value("${jdbc.url}") String url,
			@Value("${jdbc.user}") String user,
			@Value("${jdbc.password}") String password) {
		return new DriverManagerDataSource(url, user, password);
	}

	@Bean
	public LocalContainerEntityManagerFactoryBean entityManagerFactory(
			DataSource dataSource) {
		LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
		factory.setDataSource(dataSource);
		factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
		// Both packages are scanned because Taluka lives outside the shopping package yet embeds
		// the shopping SystemInfo.
		factory.setPackagesToScan("com.app.shared.shoppingcontext",
				"com.app.shared.organizationboundedcontext");
		Properties properties = new Properties();
		// With update, Hibernate creates missing tables and columns from the entities at startup
		// and does not drop existing data.
		properties.setProperty("hibernate.hbm2ddl.auto", "update");
		factory.setJpaProperties(properties);
		return factory;
	}

	// Taking an EntityManagerFactory lets Spring pass in the object that the factory bean above
	// produces.
	@Bean
	public PlatformTransactionManager transactionManager(
			EntityManagerFactory entityManagerFactory) {
		return new JpaTransactionManager(entityManagerFactory);
	}
}
