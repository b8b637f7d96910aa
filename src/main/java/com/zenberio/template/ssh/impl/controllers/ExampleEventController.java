/*
 * Serves GET /event by creating a random event, then re-reading it by key and by title, and
 * placing all results plus the full event list in the model for the example view.
 */
package com.zenberio.template.ssh.impl.controllers;

import com.zenberio.template.ssh.core.beans.IEvent;
import com.zenberio.template.ssh.core.services.IExampleEventService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class ExampleEventController {
	@Autowired
	private IExampleEventService exampleEventService;

	@RequestMapping(value = "/event", method = RequestMethod.GET)
	public String example(Model model) {
		IEvent item = exampleEventService.triggerRandomEvent();
		model.addAttribute("originalItem", item);

		// Re-reads the new event by key; the title lookup below returns the first event with that
		// title, not necessarily this one.
		IEvent idItem = exampleEventService.acquireEvent(item.getKey());
		model.addAttribute("idItem", idItem);

		IEvent titleItem = exampleEventService.acquireEvent(item.getTitle());
		model.addAttribute("titleItem", titleItem);

		List<IEvent> results = exampleEventService.listAllEvents();
		model.addAttribute("list", results);

		return "example";
	}

}
