/*
 * Tracks accepted long samples and keeps a threshold of their mean plus population standard
 * deviation, optionally rounded to a multiple of round; addValue updates it and getSDMax returns
 * it as a long.
 */
package com.calvono.yfds.util;

import java.util.ArrayList;
import java.util.List;

public class SD {
	private double variance_sum = 0d;
	private double count = 0d;
	private double avg = 0d;
	private double sum = 0d;
	private double max=0d;
	private long standardMin=0l;
	private long round=0l;
	private List<Long> numericList = new ArrayList<Long>();

	public SD(long standardMin,long round){
		this.standardMin=standardMin;
		this.round=round;
	}
	/**
	 * 添加数值
	 * @param addNumeric
	 */
	public void addValue(long addNumeric) {
		// Zero, negative and below-standardMin values are dropped and leave the threshold
		// unchanged.
		if(addNumeric>0&&addNumeric>=standardMin) {
			sum += addNumeric;
			count++;
			avg = sum / count;
			numericList.add(addNumeric);
			double sd = getStandardDeviationAvg();
			if(round>0) {
				// For avg 10, sd 3 and round 5, 13/5 = 2.6 rounds to 3, giving 15.
				max = Math.round((avg + sd)/round)*round;
			}else{
				max = avg + sd;
			}

		}
	}

	/**
	 * 获取计算之后的数值
	 * @return
	 */
	public long getSDMax() {
		if((long)max>Long.MAX_VALUE){
			max=Long.MAX_VALUE;
		}
		return (long)max;
	}
	
	//计算标准差
	public double getStandardDeviationAvg() {
		double standardDeviation = 0;
		try {
			variance_sum = 0;
			double deviation = 0;
			for (int i = 0; i < numericList.size(); i++) {
				deviation = numericList.get(i) - avg;
				variance_sum += (deviation * deviation);
			}
			// Divides by count, not count - 1, so a single sample yields 0.
			standardDeviation = Math.sqrt(variance_sum / count);
		}catch (Exception e){
			e.printStackTrace();
		}
		return standardDeviation;
	}
}
