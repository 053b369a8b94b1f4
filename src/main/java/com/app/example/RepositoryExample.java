/*
 * Runs the repositories once against the configured database, outside a web container. It builds a
 * Spring context from RepositoryConfig and fetches four repository beans. It saves categories, an
 * item, an order and two order lines, prints several finder and search results, then updates a
 * category and deletes the lines and one category, printing after each change. The small helpers
 * build entities with the fields the queries filter on, and print rows by their runtime type.
 */
package com.app.example;

import com.app.server.config.RepositoryConfig;
import com.app.server.repository.shoppingcontext.onlineshopping.CategoryRepositoryImpl;
import com.app.server.repository.shoppingcontext.onlineshopping.ItemRepositoryImpl;
import com.app.server.repository.shoppingcontext.onlineshopping.OrderMainRepositoryImpl;
import com.app.server.repository.shoppingcontext.onlineshopping.OrderTransactionRepositoryImpl;
import com.app.shared.shoppingcontext.onlineshopping.Category;
import com.app.shared.shoppingcontext.onlineshopping.Item;
import com.app.shared.shoppingcontext.onlineshopping.OrderDetails;
import com.app.shared.shoppingcontext.onlineshopping.OrderMain;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.SimpleThreadScope;

/** A caller of the repositories: saves, lists, finds, searches, updates and deletes. */
public class RepositoryExample {

	public static void main(String[] args) throws Exception {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
			// Outside a web context, the caller gives the repositories their request scope.
			context.getBeanFactory().registerScope("request", new SimpleThreadScope());
			// Registration and refresh come after the scope is in place: refresh builds the
			// configured beans, and later calls on the request-scoped repositories look that scope
			// up by name.
			context.register(RepositoryConfig.class);
			context.refresh();
			// Looking beans up by concrete class works because the repositories are proxied by
			// subclass (TARGET_CLASS scoped proxies and proxyTargetClass transactions), so each
			// proxy is an instance of the implementation class.
			CategoryRepositoryImpl categories = context.getBean(CategoryRepositoryImpl.class);
			OrderMainRepositoryImpl orders = context.getBean(OrderMainRepositoryImpl.class);
			OrderTransactionRepositoryImpl orderLines = context.getBean(OrderTransactionRepositoryImpl.class);
			ItemRepositoryImpl items = context.getBean(ItemRepositoryImpl.class);

			categories.save(category("C1", "Shoes", "P1"));
			categories.save(List.of(category("C2", "Shirts", "P1"), category("C3", "Hats", "P2")));
			Item item = new Item();
			item.setItemId("I1");
			item.setProductId("P1");
			item.setCategoryId("C1");
			item.setBrandId("B1");
			// items.save and orderLines.save call persist on new rows, so I1, L1 and L2 must not
			// already exist in the tables before a run.
			items.save(item);
			OrderMain order = new OrderMain();
			order.setOrderId("O1");
			order.setUserId("user1");
			order.setOrderDate(new Date());
			order.setTotal(59.5);
			orders.save(order);
			// Both lines point at order O1 through line(), so they are what the O1 lookups below
			// return.
			List<OrderDetails> lines = List.of(line("L1"), line("L2"));
			orderLines.save(lines);

			print("saved, all categories", categories.findAll());
			print("categories of product P1", categories.findByProductId("P1"));
			// List.of rejects a null element, so this line needs findById to return a row for C3.
			print("category C3", List.of(categories.findById("C3")));
			// The first argument names a named query declared on the entity;
			// Category.DefaultFinders filters on categoryName with like and on activeStatus.
			print("search categories named like 'Sh'", categories.search("Category.DefaultFinders",
					Map.of("categoryName", "Sh"), Map.of("categoryName", "String", "activeStatus", "TINYINT")));
			print("items of category C1", items.findByCategoryId("C1"));
			print("orders of user1", orders.findByUserId("user1"));
			print("lines of order O1", orderLines.findByOrderId("O1"));
			print("search orders with total 59.5", orders.search("OrderMain.DefaultFinders",
					Map.of("total", 59.5), Map.of("userId", "String", "total", "Double", "orderDate", "DateTime")));

			categories.update(category("C2", "Shirts and tops", "P1"));
			print("updated C2", List.of(categories.findById("C2")));
			orders.deleteOrderDetails(lines);
			// After the two lines are deleted, the O1 lookup is expected to print only the heading
			// with no rows.
			print("deleted order lines L1, L2, lines of order O1", orderLines.findByOrderId("O1"));
			categories.delete("C3");
			print("deleted category C3, all categories", categories.findAll());
		}
	}

	private static Category category(String id, String name, String productId) {
		Category category = new Category();
		category.setCategoryId(id);
		category.setCategoryName(name);
		category.setProductId(productId);
		return category;
	}

	private static OrderDetails line(String id) {
		OrderDetails line = new OrderDetails();
		line.setOrderItemId(id);
		line.setOrderId("O1");
		return line;
	}

	private static void print(String title, List<?> rows) {
		System.out.println(title + ":");
		for (Object row : rows) {
			if (row instanceof Category) {
				Category c = (Category) row;
				System.out.println("  " + c.getCategoryId() + " " + c.getCategoryName() + " (product " + c.getProductId() + ")");
			} else if (row instanceof Item) {
				Item i = (Item) row;
				System.out.println("  " + i.getItemId() + " (product " + i.getProductId() + ", category " + i.getCategoryId() + ", brand " + i.getBrandId() + ")");
			} else if (row instanceof OrderDetails) {
				System.out.println("  " + ((OrderDetails) row).getOrderItemId() + " of order " + ((OrderDetails) row).getOrderId());
			} else {
				// Any row that is not a Category, Item or OrderDetails is cast to OrderMain, so a
				// row of another type fails here with ClassCastException.
				OrderMain o = (OrderMain) row;
				System.out.println("  " + o.getOrderId() + " " + o.getUserId() + " total " + o.getTotal() + " on " + o.getOrderDate());
			}
		}
	}
}
