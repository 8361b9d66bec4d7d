/*
 * Picker item forming a tree of named divisions, each linked to its parent and its children.
 */
package com.ft.home.widget.view;

import java.util.List;

public interface Division extends PickerView.PickerItem{

	class Helper {
		/**
		 * Prepends each ancestor's text with no separator, so text B under parent A gives AB.
		 */
		public static String getCanonicalName(Division division) {
			StringBuilder stringBuilder = new StringBuilder(division.getText());
			while (division.getParent() != null) {
				division = division.getParent();
				stringBuilder.insert(0, division.getText());
			}

			return stringBuilder.toString();
		}
	}

	Division getParent();

	String getName();

	List<Division> getChildren();
}
