/*
 * Persists an event's title and timestamp as a JPA entity keyed through BaseBean; the timestamp is
 * held as a Calendar but exposed as a Date.
 */
package com.zenberio.template.ssh.impl.beans;

import com.zenberio.template.ssh.common.impl.BaseBean;
import com.zenberio.template.ssh.core.beans.IEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Java EE Persistence API usage based on Hibernate API.
 * 
 */
@Entity
public class HibernateEvent extends BaseBean implements IEvent {
	/** Timestamp of the event. */
	@Temporal(TemporalType.TIMESTAMP)
	private Calendar time;

	/** Title of the event. */
	@Basic
	private String title;

	@Override
	public Date getTime() {
		// Converts back to a Date, returning null while no time has been set.
		return time != null ? time.getTime() : null;
	}

	@Override
	public void setTime(Date time) {
		// A new Calendar is built on each call; the date must be non-null, since Calendar.setTime
		// reads its milliseconds.
		this.time = Calendar.getInstance();
		this.time.setTime(time);
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public boolean equals(Object o) {
		// Equal only for two HibernateEvent instances that match in key, time and title; null
		// fields compare equal to null.
		return o instanceof HibernateEvent
				&& Objects.equals(getKey(), ((HibernateEvent) o).getKey())
				&& Objects.equals(getTime(), ((HibernateEvent) o).getTime())
				&& Objects.equals(getTitle(), ((HibernateEvent) o).getTitle());
	}

	@Override
	public String toString() {
		return new StringBuilder().append("Event ")
				.append(getKey())
				.append(" (").append(getTime())
				.append(") ")
				.append(getTitle())
				.toString();
	}
}
