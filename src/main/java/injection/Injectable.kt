package injection

/** Marks a fragment that the injector fills in when it attaches. */
interface Injectable
