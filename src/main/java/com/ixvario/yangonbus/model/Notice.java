package com.ixvario.yangonbus.model;

/**
 * Model class for notice.
 * 
 *
 */
public final class Notice implements Item {
	
	private String title;
	private String description;
	private String imageUrl;

	/**
	 * @param title the title to set
	 */
	public final Notice setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * @return the title
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * @param description the description to set
	 */
	public final Notice setDescription(String description) {
		this.description = description;
		return this;
	}

	/**
	 * @return the description
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * @param imageUrl the imageUrl to set
	 */
	public final Notice setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	/**
	 * @return the imageUrl
	 */
	public final String getImageUrl() {
		return imageUrl;
	}
	
}
