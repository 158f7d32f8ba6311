/*
 * An empty final class with no fields, methods or behavior.
 */
package app.listeners;

public final class Placeholder {}
