package unnamed;

/** The never-read second constructor parameter that selects the public constructor. */
public class ConstructorTag {}
