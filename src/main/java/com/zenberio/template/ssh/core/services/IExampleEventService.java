package com.zenberio.template.ssh.core.services;

import com.zenberio.template.ssh.core.beans.IEvent;

import java.util.List;

/**
 * Example events service interface.
 * 
 */
public interface IExampleEventService {
	/**
	 * Triggers a random event.
	 * @return what happens?
	 */
	IEvent triggerRandomEvent();

	/**
	 * Acquires a specific event.
	 * @param eid id of the event
	 * @return the event or null if not found
	 */
	IEvent acquireEvent(long eid);

	/**
	 * Acquires a specific event.
	 * @param title title of the event
	 * @return the event (the first) or null if not found
	 */
	IEvent acquireEvent(String title);

	/**
	 * Acquires all existed events.
	 * @return all events as a collection
	 */
	List<IEvent> listAllEvents();
}
