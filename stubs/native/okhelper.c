/*
 * Stand-in for the maker's native network helper library libokhelper.so, which can't be had here.
 * OkHelper loads it on first use; nothing in the app calls into it (the signing secret comes from
 * the SecretUtils stand-in), so it only has to load.
 */
int okhelper_loaded(void) { return 1; }
