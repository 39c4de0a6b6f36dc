package com.zenrino.components;

import com.zenrino.utils.AppConsts;

/**
 * A part of the app that the ComponentManager hands notifications to.
 */
public interface IComponent {

	enum Notification {
		RESCHEDULE_WORK
	}

	void handleNotification(Notification notification, AppConsts.DisconnectReason reason, String tag);
}
