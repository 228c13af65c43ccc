/*
 * An empty class with no fields or methods; instances carry no data beyond their type.
 */
package com.melrivo.app.bean;

public class IMLogout {

}
