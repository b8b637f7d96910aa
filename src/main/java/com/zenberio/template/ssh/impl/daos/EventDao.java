/*
 * Persists and looks up event beans through the inherited persistence manager, always naming the
 * bean "event". createEvent stamps a new bean with the current time and the given title. Lookups
 * go by key or by exact title, or fetch every event. removeEvent deletes the given bean.
 */
package com.zenberio.template.ssh.impl.daos;

import com.zenberio.template.ssh.common.impl.BaseDao;
import com.zenberio.template.ssh.core.beans.IEvent;
import com.zenberio.template.ssh.core.daos.IEventDao;

import java.util.Date;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public class EventDao extends BaseDao implements IEventDao {

	public static final String BEAN_NAME = "event";

	@Override
	public IEvent createEvent(final String title) {
		// The bean is created by name through the persistence manager, so the
		// returned object is the persistent instance.
		IEvent event = persistenceManager.newObject(BEAN_NAME);
		// The time is set at creation, so callers can bound it between clock readings taken before
		// and after the call.
		event.setTime(new Date());
		event.setTitle(title);
		return event;
	}

	@Override
	public IEvent getEventById(final long id) {
		return persistenceManager.getObject(BEAN_NAME, id);
	}

	@Override
	public IEvent getEventByTitle(final String title) {
		return persistenceManager.getObject(BEAN_NAME, "where title = ?", title);
	}

	@Override
	public List<IEvent> getAllEvents() {
		// Passing null for both the condition and its argument leaves the query unfiltered, which
		// is how every event comes back.
		return persistenceManager.<IEvent> getObjects(BEAN_NAME, null, null);
	}

	@Override
	public void removeEvent(final IEvent event) {
		persistenceManager.deleteObject(event);
	}
}
