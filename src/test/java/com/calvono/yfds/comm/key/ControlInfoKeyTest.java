/*
 * Checks how getControlUpdateStat judges a move from a previous to a new control level, given
 * either as strings or as integers.
 */
package com.calvono.yfds.comm.key;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvono.yfds.comm.key.ControlInfoKey.ControlUpdateStat;

import org.junit.jupiter.api.Test;

class ControlInfoKeyTest {

	@Test
	void controlChangeIsJudgedByLevel() {
		// No previous level means the first control is saved.
		assertEquals(ControlUpdateStat.CTRL_SAVE, ControlInfoKey.getControlUpdateStat(null, "2"));
		// A lower new level gives a warning; a higher one gives an update.
		assertEquals(ControlUpdateStat.WARNING, ControlInfoKey.getControlUpdateStat("3", "1"));
		assertEquals(ControlUpdateStat.CTRL_UPDATE, ControlInfoKey.getControlUpdateStat(2, 3));
		// an unknown new level is an unknown state, as an unknown pair is
		assertEquals(ControlUpdateStat.STAY, ControlInfoKey.getControlUpdateStat("2", "7"));
		assertEquals(ControlUpdateStat.STAY, ControlInfoKey.getControlUpdateStat(1, 9));
	}
}
