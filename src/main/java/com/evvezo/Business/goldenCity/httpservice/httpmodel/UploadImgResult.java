/*
 * Result type whose data payload is an image record. The getData override narrows the inherited
 * return type to ModelInfoImg.
 */
package com.evvezo.Business.goldenCity.httpservice.httpmodel;

public class UploadImgResult extends ResultParam {
	private ModelInfoImg data;

	public void setData(ModelInfoImg data) {
		this.data = data;
	}

	@Override
	public ModelInfoImg getData() {
		return data;
	}

}
