/*
 * An empty public class that declares no fields or methods.
 */
package com.app.ahlan;

public class DataBindingTriggerClass {

}
