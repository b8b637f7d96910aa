/*
 * Thin service over the event DAO, which is injected by autowiring or through the setter. Each
 * method forwards to one DAO call. triggerRandomEvent uses the text of a random double as the
 * title, so the new event can later be found again by title lookup.
 */
package com.zenberio.template.ssh.impl.services;

import com.zenberio.template.ssh.core.beans.IEvent;
import com.zenberio.template.ssh.core.daos.IEventDao;
import com.zenberio.template.ssh.core.services.IExampleEventService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ExampleEventService implements IExampleEventService {

	@Autowired
	private IEventDao eventDao;

	public void setEventDao(final IEventDao eventDao) {
		this.eventDao = eventDao;
	}

	@Override
	public IEvent triggerRandomEvent() {
		// Math.random() returns a value in [0, 1), so the title is text such as "0.7318...".
		String title = String.valueOf(Math.random());
		return eventDao.createEvent(title);
	}

	@Override
	public IEvent acquireEvent(final long id) {
		return eventDao.getEventById(id);
	}

	@Override
	public IEvent acquireEvent(final String title) {
		return eventDao.getEventByTitle(title);
	}

	@Override
	public List<IEvent> listAllEvents() {
		return eventDao.getAllEvents();
	}
}
