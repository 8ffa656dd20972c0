/*
 * Empty generic base class that the request payload classes extend as a raw type.
 */
package com.britera.entity.rest.request;

public class Request<T>
{
}
