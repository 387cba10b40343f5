package apk

/** apk-parser's ApkFile: reads an APK file, e.g. its manifest as XML text. */
typealias ApkReader = net.dongliu.apk.parser.ApkFile
