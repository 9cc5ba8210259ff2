/*
 * Measures elapsed wall-clock milliseconds against a limit, with pause and resume. start records a
 * starting instant, stop saves the elapsed time into seconds, and a later start backdates the
 * starting instant by that amount. While running, isTimeOver and getTimeInMillis read the live
 * clock; while stopped they use the saved value. reset clears both.
 */
package com.melsaro.online.offline.card.game.free;

import java.io.Serializable;
import java.util.Calendar;

final public class Timer implements Serializable {
	
	public long seconds;
	public long initialtime, timelimit;
	public boolean isStarted;
	private boolean isStopped;
	public Timer(int timeLimit_, boolean isSeconds) {
		// With isSeconds, a limit of 5 becomes 5000 ms; the product is int arithmetic, so limits
		// above 2,147,483 seconds wrap before being stored.
		if(isSeconds){
			timelimit = timeLimit_ * 1000;
		}else{
			timelimit = timeLimit_;
		}
		
	}
	
	final public static long getCurrentTime(){
		return Calendar.getInstance().getTimeInMillis();
	}
	
	/**
	 * Both products fit in int (ONE_DAY is 86,400,000), so they do not overflow before widening to
	 * long.
	 */
	public static long HALF_HOUR = 30 * 60 * 1000;
	public static long ONE_DAY = 24 * 60 * 60 * 1000;
	
	final public void changeTimeLimit(int timeLimit_) {
			timelimit = timeLimit_ * 1000;
	}
	
	final public void start(){
		if(  !isStarted){
			isStarted = true;
			// A zero saved value means a fresh run; resuming with 3000 ms saved at time T sets
			// initialtime to T minus 3000, so counting continues from 3000.
			if(seconds == 0){
				initialtime = Calendar.getInstance().getTimeInMillis();
			}else{
				initialtime = Calendar.getInstance().getTimeInMillis() - seconds;

			}
		}
	}
	
	final public void stop(){
		if(isStarted){
			isStopped = true;
			isStarted = false;
			seconds = Calendar.getInstance().getTimeInMillis() - initialtime;
		}
	}
	
	/**
	 * 
	 * @return true if Timer finished, else false which means still timer is going
	 */
	final public boolean isTimeOver(){
		if(isStarted){
			// Strictly greater: with a 5000 ms limit, exactly 5000 ms elapsed is not yet over.
			if ((Calendar.getInstance().getTimeInMillis() - initialtime) > timelimit) {
				return true;
			}
		}else{
			if(seconds > timelimit){
				return true;
			}
		}
		return false;
	}
	
	final public long getTimeInMillis(){
		long millis = 0;
		if(isStarted){
			millis = Calendar.getInstance().getTimeInMillis() - initialtime;
		}else{
			millis = seconds;
		}
		return millis;
		
	}
	
	final public void reset(){
		
		// isStopped is left unchanged; only the timing fields and the started flag go back to
		// their initial values.
		seconds = 0;
		initialtime = 0;
		isStarted = false;
	}
	
	/**
	 * 
	 * @return true if timer already started else false
	 */
	final public boolean isTimerStarted(){
		return isStarted;
		
	}
	
	/**
	 * 
	 * @return the time limit of this timer in milliseconds
	 */
	final public long getTimelimit(){
		return (int) timelimit;
    }

}
