/*
 * Empty abstract class in the DI module package with no members.
 */
package dalritor.applink.app.di.module

abstract class GroupMemberActivityBinding
