/*
 * Turns a count of seconds into a short label showing only its largest whole unit, or into
 * separate day, hour, minute and second counts. The getters move whole units out of distance into
 * their own fields, so they share state: a later call sees only the remainder that earlier calls
 * left behind.
 */
package com.WeldeMex.GadgetsMenu.utils;

@Deprecated
public class TimeDistance {
	
	/**
	 * Seconds still to be split; it shrinks as each unit is taken out.
	 */
	private int distance;
	private int days, hours, minutes, seconds;
	
	public TimeDistance(int distance) {
		this.distance = distance;
		this.days = 0;
		this.hours = 0;
		this.minutes = 0;
		this.seconds = 0;
	}
	
	public String getFormat() {
		// Negative input yields the same text as zero.
		if (distance < 0) 
			return "0 second";
		
		if (distance >= 86400) {
			days += distance / 86400;
			distance = distance - (days * 86400);
		} 
		
		if (distance >= 3600) {
			hours += distance / 3600;
			distance = distance - (hours * 3600);
		}
		
		if (distance >= 60) {
			minutes += distance / 60;
			distance = distance - (minutes * 60);
		}
		
		if (distance < 60) {
			seconds += distance;
			distance = distance - seconds;
			if (distance > 0) {
				getFormat();
			}
		}
		
		String format = "0 second";
		// Only the largest nonzero unit is shown: 3725 gives hours 1, minutes 2, seconds 5, and
		// the label "1 hour".
		if (days > 0) {
			if (days == 1) {
				format = days + " day";
			} else {
				format = days + " days";
			}
		} else if (days == 0 && hours > 0) {
			if (hours == 1) {
				format = hours + " hour";
			} else {
				format = hours + " hours";
			}
		} else if (days == 0 && hours == 0 && minutes > 0) {
			if (minutes == 1) {
				format = minutes + " minute";
			} else {
				format = minutes + " minutes";
			}
		} else if (days == 0 && hours == 0 && minutes == 0 && seconds > 0) {
			if (seconds == 1) {
				format = seconds + " second";
			} else {
				format = seconds + " seconds";
			}
		} else {
			format = "0 second";
		}
		
		return format;
	}
	
	public int getSeconds() {
		if (distance < 0) 
			return 0;
		
		// For 125 this adds 5 to seconds and leaves 120 for getMinutes.
		if (distance % 60 > 0) {
			seconds += distance % 60;
			distance = distance - (distance % 60);
		}
		
		return seconds;
	}
	
	public int getMinutes() {
		if (distance < 0) 
			return 0;
		
		if (distance >= 60) {
			minutes += distance / 60;
			distance = distance - (minutes * 60);
			if (distance >= 60) {
				getMinutes();
			}
		}
		return minutes;
	}
	
	public int getHours() {
		if (distance < 0) 
			return 0;
		
		if (distance >= 3600) {
			hours += distance / 3600;
			distance = distance - (hours * 3600);
			if (distance >= 3600) {
				getHours();
			}
		} 
		return hours;
	}
	
	public int getDays() {
		if (distance < 0) 
			return 0;
		
		if (distance >= 86400) {
			days += distance / 86400;
			distance = distance - (days * 86400);
			if (distance >= 86400) {
				getDays();
			}
		} 
		return days;
	}
	
}
