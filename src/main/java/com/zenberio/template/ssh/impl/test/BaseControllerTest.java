/*
 * Base for controller tests. It loads the root and dispatcher Spring contexts from the www/WEB-INF
 * files and runs each test in a Spring-managed transaction. It also gives subclasses a model to
 * pass to controllers.
 */
package com.zenberio.template.ssh.impl.test;

import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.AbstractTransactionalJUnit4SpringContextTests;
import org.springframework.ui.ExtendedModelMap;
import org.springframework.ui.Model;

@ContextConfiguration({ "file:www/WEB-INF/root-context.xml", "file:www/WEB-INF/dispatcher-context.xml" })
public class BaseControllerTest extends AbstractTransactionalJUnit4SpringContextTests {

	// Shared model passed to the controllers under test.
	protected Model model = new ExtendedModelMap();
}
