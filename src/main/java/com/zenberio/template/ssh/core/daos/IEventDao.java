package com.zenberio.template.ssh.core.daos;

import com.zenberio.template.ssh.common.core.IDao;
import com.zenberio.template.ssh.core.beans.IEvent;

import java.util.List;

public interface IEventDao extends IDao {
	/**
	 * Triggers an event.
	 * @param title Any title you like.
	 * @return The newly created event.
	 */
	IEvent createEvent(String title);

	/**
	 * Acquires a specific event by EID.
	 * @param eid EID
	 * @return The event, or null if not found.
	 */
	IEvent getEventById(long eid);

	/**
	 * Acquires a specific event by title.
	 * @param title Title of the event.
	 * @return The event (the first one), or null if not found.
	 */
	IEvent getEventByTitle(String title);

	/**
	 * Acquires all events.
	 * @return All events.
	 */
	List<IEvent> getAllEvents();

	/**
	 * Erase an event from the database.
	 * @param event The event to be erased.
	 */
	void removeEvent(IEvent event);
}
