/*
 * Empty sealed base type; subclasses must share its package and module.
 */
package app.bravevia

sealed class ModelBase
