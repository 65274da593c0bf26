package messages

/** A message's author, as the message log names it. */
typealias Author = lorraRel.Author
