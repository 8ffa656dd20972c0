/*
 * Jackson-serialized envelope shared by the REST responses, holding a success flag, an optional
 * description and access token, and a payload of type T. The class-level NON_NULL rule drops null
 * properties from the JSON, while the primitive success flag is always written.
 */
package com.britera.entity.rest.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.britera.entity.rest.AccessToken;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Response<T> {

	private String description;

	@JsonInclude(JsonInclude.Include.NON_NULL)
	private AccessToken accessToken;

	private boolean success;

	private T responseElement;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public AccessToken getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public T getResponseElement() {
		return responseElement;
	}

	public void setResponseElement(T responseElement) {
		this.responseElement = responseElement;
	}

}
