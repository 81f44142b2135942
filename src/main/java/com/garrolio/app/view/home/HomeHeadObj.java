package com.garrolio.app.view.home;

/**
 * One ad entry of the home tab's carousel: its picture (fpic) and name (fname).
 */
public class HomeHeadObj {
	/**
	 * This is the carousel picture's address, and it is null until setFpic runs.
	 */
	private String fpic;
	private String fname;

	public String getFpic() {
		return fpic;
	}

	public void setFpic(String fpic) {
		this.fpic = fpic;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}
}
