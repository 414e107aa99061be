package app.hd.packages

/**
 * The HD repository's assembler of the package list. The repository maps the packages itself
 * (getHdPackageAsync), so nothing is called on it.
 */
class HdPackagesModelAssembler
