/*
 * Holds a card-support response: a code and message pair plus a list of SupportCardInfo records,
 * each describing one bank and card type with its check settings. Every member is a plain accessor
 * with no validation. Lists are stored and returned by reference.
 */
package com.peltero.cp.base.bean;

import java.util.List;

public class SupportCardBean
{
	private String code;
	private String message;
	/**
	 * Null until set; the getter returns it as is, so callers must check for null before
	 * iterating.
	 */
	private List<SupportCardInfo> supportCardInfos;

	public String getCode()
	{
		return code;
	}

	public String getMessage()
	{
		return message;
	}

	public List<SupportCardInfo> getSupportCardInfos()
	{
		return supportCardInfos;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setSupportCardInfos(List<SupportCardInfo> supportCardInfos)
	{
		this.supportCardInfos = supportCardInfos;
	}

	/**
	 * SupportCardInfo is a non-static inner class. Each instance belongs to an enclosing
	 * SupportCardBean, so code outside this class must create one as outer.new SupportCardInfo().
	 */
	public class SupportCardInfo
	{

		/**
		 * 银行编码
		 */
		private String bankCode;

		/**
		 * 银行名称
		 */
		private String bankName;

		/**
		 * 业务代码
		 */
		private String bussType;

		/**
		 * 卡类型
		 */
		private String cardType;

		/**
		 * 校验参数条数
		 */
		private int checkCount;

		/**
		 * 校验参数
		 */
		private String checkParameter;

		/**
		 * 交易公司
		 */
		private String payComp;

		public String getBankCode()
		{
			return bankCode;
		}

		public String getBankName()
		{
			return bankName;
		}

		public String getBussType()
		{
			return bussType;
		}

		public String getCardType()
		{
			return cardType;
		}

		/**
		 * Returns 0 when never set. The count is held apart from checkParameter, and nothing here
		 * ties the number to the content of that string.
		 */
		public int getCheckCount()
		{
			return checkCount;
		}

		public String getCheckParameter()
		{
			return checkParameter;
		}

		public String getPayComp()
		{
			return payComp;
		}

		public void setBankCode(String bankCode)
		{
			this.bankCode = bankCode;
		}

		public void setBankName(String bankName)
		{
			this.bankName = bankName;
		}

		public void setBussType(String bussType)
		{
			this.bussType = bussType;
		}

		public void setCardType(String cardType)
		{
			this.cardType = cardType;
		}

		public void setCheckCount(int checkCount)
		{
			this.checkCount = checkCount;
		}

		public void setCheckParameter(String checkParameter)
		{
			this.checkParameter = checkParameter;
		}

		public void setPayComp(String payComp)
		{
			this.payComp = payComp;
		}
	}
}
