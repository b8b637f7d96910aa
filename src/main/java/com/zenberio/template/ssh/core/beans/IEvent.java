package com.zenberio.template.ssh.core.beans;

import com.zenberio.template.ssh.common.core.IBean;

import java.util.Date;

/**
 * The example entity as a loggable event.
 * 
 */
public interface IEvent extends IBean {
	Date getTime();

	void setTime(Date time);

	String getTitle();

	void setTitle(String title);
}
