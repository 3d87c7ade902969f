package com.calmenex.stu.mod.de1.createPost;

import ld.b_2;

/**
 * Response wrapper for creating a post. It is shaped like AddCommentResponse but nests a different
 * Data class.
 */
public class CreatePostResponse{

	@b_2("data")
	private Data data;

	@b_2("status")
	private int status;

	/**
	 * Returns the createPost Data, not the addComments one. The two are separate types and cannot
	 * be cast to each other.
	 */
	public Data getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
