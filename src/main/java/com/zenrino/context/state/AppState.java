/*
 * Owns the single ComponentManager that components register with to receive notifications.
 */
package com.zenrino.context.state;

import com.zenrino.components.IComponent;
import com.zenrino.utils.AppConsts;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's running state.
 */
public class AppState {

	private final ComponentManager componentManager = new ComponentManager();

	public ComponentManager getComponentManager() {
		return componentManager;
	}

	/**
	 * Keeps the registered components and hands each notification to all of them.
	 */
	public static class ComponentManager {
		/**
		 * Registration order is notification order; nothing removes entries, and a component added
		 * twice is notified twice.
		 */
		private final List<IComponent> components = new ArrayList<IComponent>();

		public void registerComponent(IComponent component) {
			components.add(component);
		}

		public void notifyComponents(IComponent.Notification notification, AppConsts.DisconnectReason reason, String tag) {
			for (IComponent component : components) {
				// An exception from one component ends the loop, so components registered after it
				// miss that notification.
				component.handleNotification(notification, reason, tag);
			}
		}
	}
}
