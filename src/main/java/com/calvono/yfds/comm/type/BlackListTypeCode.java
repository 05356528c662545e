/*
 * Maps blacklist type codes to Korean display labels and to JSON key names. The codes are the
 * two-digit values "01" to "10" plus two four-digit MAC subtypes. Most JSON names come from the
 * CommonKey, PCLogKey and MobileLogKey constants; NAT_IP_C, NAT_IP_C_RANGE, LOG_ACC, LOG_ACCT_NAME
 * and WEB_IP use literal strings. Both lookups return the same default text for codes they do not
 * list.
 */
package com.calvono.yfds.comm.type;

import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.MobileLogKey;
import com.calvono.yfds.comm.key.collect.PCLogKey;

public class BlackListTypeCode {

	public final static String LOG_USER_ID 		= "01";
	public final static String NAT_IP 			= "02";
	public final static String MAC_ETHS 		= "03";
	public final static String HDD_SERIAL 		= "04";
	public final static String MF_DEVICE_ID 	= "05";
	public final static String NAT_IP_C 		= "06";
	public final static String NAT_IP_C_RANGE 	= "07";
	public final static String LOG_ACC	 		= "08";
	public final static String LOG_ACCT_NAME	= "09";
	public final static String WEB_IP 	        = "10";

	/**
	 * Channel-specific subtypes of MAC_ETHS. Only getJsonKey handles them, so toString gives them
	 * the default label.
	 */
	public final static String PC_MAC 			= "0301";
	public final static String MOBILE_MAC 		= "0302";
	
	
	
	public static String toString(String code) 
	{
		// Stays empty for a null code: switching on a null String throws NullPointerException, the
		// catch prints it, and the method returns "".
		String rtn = "";
		try
		{
			switch(code)
			{
				case LOG_USER_ID 		:  rtn = "개인식별번호"; break; 
				case NAT_IP 			:  rtn = "NAT IP"; break; 
				case MAC_ETHS 			:  rtn = "MAC address"; break; 
				case HDD_SERIAL 		:  rtn = "HDD 시리얼"; break; 
				case MF_DEVICE_ID 		:  rtn = "모바일 디바이스 ID"; break; 
				case NAT_IP_C 		    :  rtn = "NAT_IP C클래스"; break;
				case NAT_IP_C_RANGE     :  rtn = "NAT_IP C클래스 범위"; break;
				case LOG_ACC        	:  rtn = "계좌번호"; break;
				case LOG_ACCT_NAME      :  rtn = "계좌명"; break;
				case WEB_IP      		:  rtn = "WEB_IP"; break;
				default:	rtn = "지정되지 않은 타입"; break;	
				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return rtn;
	}
	
	
	public static String getJsonKey(String code) 
	{
		// As in toString, a null code prints a stack trace and returns an empty string.
		String rtn = "";
		try
		{
			// MAC_ETHS ("03") has no case here and falls to the default text. A log key for a MAC
			// address comes only from PC_MAC or MOBILE_MAC.
			switch(code)
			{
				case LOG_USER_ID 		:  rtn = CommonKey.LOG_USER_ID.toString(); break; 
				case NAT_IP 			:  rtn = PCLogKey.IP_NAT.toString(); break; 
				case HDD_SERIAL 		:  rtn = PCLogKey.HDD_SERIAL.toString(); break; 
				case MF_DEVICE_ID 		:  rtn = MobileLogKey.MF_DEVICE_ID.toString(); break; 
				case NAT_IP_C_RANGE 	:  rtn = "NAT_IP_C_RANGE"; break;
				case PC_MAC 			:  rtn = PCLogKey.MAC_ETH0.toString(); break;
				case MOBILE_MAC 		:  rtn = MobileLogKey.MF_MAC_ADDRESS.toString(); break;
				case NAT_IP_C 		    :  rtn = "NAT_IP_C"; break;
				case LOG_ACC        	:  rtn = "ACC"; break;
				case LOG_ACCT_NAME		:  rtn = "ACCT_NAME"; break;
				case WEB_IP		 		:  rtn = "WEB_IP"; break;
				default:	rtn = "지정되지 않은 타입"; break;	
				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return rtn;
	}
}
