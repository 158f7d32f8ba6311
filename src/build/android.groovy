// Runs in generate-sources (gmavenplus): stages the sources, puts AAR classes on the classpath,
// runs aapt over the app's and the libraries' res, writes R classes and Robolectric's test config.
import java.nio.file.Files
import java.util.zip.ZipFile
import org.apache.maven.model.Resource

def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)
def base = project.basedir
def target = new File(project.build.directory)
def pkg = props['android.package']
target.mkdirs()

// 1. Staged build: every file under src/main/java except those listed in src/build/excluded.txt
//    (one path prefix a line, relative to src/main/java; '#' starts a comment).
def srcMain = new File(base, 'src/main/java')
def excluded = new File(base, 'src/build/excluded.txt').readLines()*.replaceAll(/#.*/, '')*.trim().findAll { it }
def staged = new File(target, 'staged-src')
staged.deleteDir()
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcMain.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (!(rel.endsWith('.java') || rel.endsWith('.kt')) || excluded.any { rel.startsWith(it) }) return
    def link = new File(staged, rel)
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), f.toPath())
}
project.compileSourceRoots.remove(srcMain.path)
project.addCompileSourceRoot(staged.path)
// Stand-ins for outside SDKs that the registry does not serve (ads, billing, consent...).
project.addCompileSourceRoot(new File(base, 'stubs').path)

// 2. AARs: unzip once, rewrite res that aapt v1 rejects, and swap the artifact to classes.jar.
def fixRes(File res) {
    if (!res.isDirectory()) return
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def out = text
        if (f.parentFile.name.startsWith('values')) {
            out = out.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            out = out.replaceAll(/(<attr) format="[^"]*" (name="android:[^"]+")/, '$1 $2')
            out = out.replaceAll(/(<attr name="android:[^"]+") format="[^"]*"/, '$1')
        } else {
            out = out.replace('"@id/', '"@+id/')
        }
        if (out != text) f.setText(out, 'UTF-8')
    }
}

def resDirs = []
def libR = [:]
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.baseVersion}")
    def stamp = new File(dir, '.unzipped')
    if (!stamp.exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.isDirectory()) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        def classes = new File(dir, 'classes.jar')
        if (!classes.exists()) {
            new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
        }
        fixRes(new File(dir, 'res'))
        stamp.text = 'ok'
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler.addedToClasspath = true
    if (a.scope == 'test') return
    def res = new File(dir, 'res')
    if (res.isDirectory()) resDirs << res
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
        libR[m[0][1]] = rtxt
    }
}

// 3. aapt: the app's res first (the first -S wins), then every library's.
def rDir = new File(target, 'generated-sources/r')
rDir.mkdirs()
def cmd = [props['aapt'], 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', props['android.framework.res'],
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['-J', rDir.path, '--output-text-symbols', target.path, '-F', new File(target, 'app.ap_').path]
def proc
try {
    proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
} catch (IOException e) {
    throw new RuntimeException("cannot run '${props['aapt']}' (${e.message}): apt-get install -y aapt android-framework-res")
}
def aaptOut = proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + aaptOut)

// 4. An R class for each library package, from its R.txt with the app's final ids.
def ids = [:]
new File(target, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    ids["${p[1]} ${p[2]}"] = [p[0], p[3]]
}
libR.each { lpkg, rtxt ->
    if (lpkg == pkg) return
    def byType = new TreeMap()
    rtxt.eachLine { line ->
        def p = line.split(' ', 4)
        if (p.length < 4) return
        def v = ids["${p[1]} ${p[2]}"]
        if (v == null) return
        byType.computeIfAbsent(p[1]) { new TreeMap() }[p[2]] = v
    }
    def sb = new StringBuilder("package ${lpkg};\n\npublic final class R {\n")
    byType.each { type, entries ->
        sb << "  public static final class ${type} {\n"
        entries.each { name, v ->
            def jt = v[0] == 'int[]' ? 'int[]' : 'int'
            sb << "    public static final ${jt} ${name} = ${v[1]};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(rDir, lpkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}
project.addCompileSourceRoot(rDir.path)

// 5. Robolectric's binary-resource config.
def cfgDir = new File(target, 'generated-test-resources/android')
def cfg = new File(cfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_resource_apk=${new File(target, 'app.ap_').absolutePath}
android_merged_assets=${assets.absolutePath}
android_custom_package=${pkg}
"""
project.addTestResource(new Resource(directory: cfgDir.path))
