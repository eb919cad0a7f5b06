package com.renmeria;

import java.util.Random;

public class RandomNumberGenerator {

	/**
	 * Returns a random two-digit integer in the range 10..99.
	 * 
	 * @return random integer between 10 and 99
	 */
	public int nextTwoDigit() {
		Random random = new Random();
		
		// nextInt(90) yields 0..89, so adding 10 gives 10..99.
		return random.nextInt(90)+10;
	}
}
