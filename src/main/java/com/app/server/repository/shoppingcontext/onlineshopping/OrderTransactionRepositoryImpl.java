package com.app.server.repository.shoppingcontext.onlineshopping;

import com.app.server.repository.AbstractRepositoryImpl;
import com.app.shared.shoppingcontext.onlineshopping.OrderDetails;
import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * Repository for OrderTransaction Master table Entity
 * 
 */

@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for OrderTransaction Master table Entity", complexity = Complexity.LOW)
public class OrderTransactionRepositoryImpl extends AbstractRepositoryImpl<OrderDetails>
		implements
			OrderTransactionRepository<OrderDetails> {

	public OrderTransactionRepositoryImpl() {
		super(OrderDetails.class);
	}

	/***Begin : Query methods*/
	/** This method is used to find order line based on orderId */
	@Override
	@Transactional
	public List<OrderDetails> findByOrderId(String orderId) throws Exception,SpartanPersistenceException {
		return findBy("OrderDetails.findByOrderId", "orderId", orderId);
	}

	/** This method is used to find order line based on orderItemId */
	@Override
	@Transactional
	public OrderDetails findById(String orderItemId) throws Exception,SpartanPersistenceException {
		return findOne("OrderDetails.findById", "orderItemId", orderItemId);
	}
	/***End : Query Methods*/
}
