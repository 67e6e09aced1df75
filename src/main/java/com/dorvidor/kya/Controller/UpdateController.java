/*
 * Declares an empty class with no fields, methods or state.
 */
package com.dorvidor.kya.Controller;

public class UpdateController
{
}
