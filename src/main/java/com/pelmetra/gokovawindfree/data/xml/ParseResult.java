/*
 * Abstract base type with no members, shown without any subclasses.
 */
package com.pelmetra.gokovawindfree.data.xml;

public abstract class ParseResult {

}
