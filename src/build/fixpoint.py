#!/usr/bin/env python3
"""Compute which files of src/main/java compile: compile all not-excluded files with kotlinc+javac,
move every file with an error to the exclusion list, repeat until clean.
usage: fixpoint.py REPO [--keep]   (REPO must have run `mvn generate-sources` once: target/classes, R.java)
--reset: start from an empty exclusion list (except src/build/excluded.keep lines)"""
import os, re, subprocess, sys, glob, shutil
repo = os.path.abspath(sys.argv[1]); reset = '--reset' in sys.argv
H = os.path.expanduser('~/.m2/repository')
J = H + '/org/jetbrains'
kcp = ':'.join([J+'/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',
  J+'/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar', J+'/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',
  J+'/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar', glob.glob(J+'/intellij/deps/trove4j/*/*.jar')[0],
  glob.glob(J+'/kotlin/kotlin-daemon-embeddable/2.2.21/*.jar')[0], glob.glob(H+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar')[0],
  glob.glob(H+'/org/jetbrains/annotations/13.0/*.jar')[0]])
work = repo + '/target/fx'
os.makedirs(work, exist_ok=True)
cpf = work + '/cp.txt'
if not os.path.exists(cpf):
    subprocess.run(['mvn', '-q', '-o', '-f', repo + '/pom.xml', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf], check=True)
jars = [p for p in open(cpf).read().strip().split(':') if p.endswith('.jar')]
lib = work + '/libclasses'
if not os.path.exists(lib):
    # aar classes merged by aapt.sh into target/classes; keep a copy without app classes
    # only the aars' own classes (target/classes may also hold compiled app classes from an earlier mvn run)
    subprocess.run(['bash', '-c', f'mkdir -p {lib} && cd {lib} && for j in {repo}/target/aars/*/classes.jar {repo}/target/aars/*/libs/*.jar; do [ -f $j ] && unzip -qo $j -x module-info.class; done; rm -f META-INF/MANIFEST.MF; true'])
rcls = work + '/rclasses'
shutil.rmtree(rcls, ignore_errors=True); os.makedirs(rcls)
android = [j for j in jars if 'android-all' in j][0]
subprocess.run(['javac', '-nowarn', '-d', rcls, '-cp', android] + glob.glob(repo + '/target/generated-sources/r/**/R.java', recursive=True), check=True)
cp = ':'.join(jars + [lib, rcls])
src = repo + '/src/main/java'
allf = sorted(os.path.relpath(p, src) for p in glob.glob(src + '/**/*.*', recursive=True) if p.endswith(('.kt', '.java')))
exf = repo + '/src/build/excluded.txt'
keep = set(l.strip() for l in open(repo + '/src/build/excluded.keep')) if os.path.exists(repo + '/src/build/excluded.keep') else set()
excl = set() if reset else set(l.strip() for l in open(exf) if l.strip() and not l.startswith('#'))
excl |= keep
rx = re.compile(r'src/main/java/([^:\s]+\.(?:kt|java)):\d+')
while True:
    files = [f for f in allf if f not in excl]
    stubs = sorted(glob.glob(repo + '/stubs/sdk/**/*.kt', recursive=True) + glob.glob(repo + '/stubs/sdk/**/*.java', recursive=True))
    kt = [src + '/' + f for f in files if f.endswith('.kt')] + [s for s in stubs if s.endswith('.kt')]
    jv = [src + '/' + f for f in files if f.endswith('.java')] + [s for s in stubs if s.endswith('.java')]
    ko = work + '/kout'; shutil.rmtree(ko, ignore_errors=True)
    r = subprocess.run(['java', '-Xmx3g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-nowarn', '-no-stdlib', '-no-reflect', '-jvm-target', '17',
                        '-cp', cp, '-d', ko] + kt + jv, capture_output=True, text=True)
    bad = set(m for m in rx.findall(r.stderr + r.stdout))
    bad = {b for b in bad if b.endswith('.kt')} or bad
    if r.returncode != 0 and not bad:
        print(r.stderr[-3000:]); sys.exit(1)
    if any('stubs/sdk/' in l and ': error' in l for l in (r.stderr + r.stdout).splitlines()):
        print('errors in stubs/sdk (always in the build): fix them'); print(r.stderr[-3000:]); sys.exit(1)
    if not bad:
        jo = work + '/jout'; shutil.rmtree(jo, ignore_errors=True)
        with open(work + '/javafiles', 'w') as fh: fh.write('\n'.join(jv))
        r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', jo, '-cp', cp + ':' + ko, '@' + work + '/javafiles'], capture_output=True, text=True)
        bad = set(rx.findall(r.stderr + r.stdout))
        if r.returncode != 0 and not bad:
            print(r.stderr[-3000:]); sys.exit(1)
        if not bad: break
    print(f'excluding {len(bad)} more ({len(files)} in build)', flush=True)
    with open(work + '/errors-%d.log' % len(excl), 'w') as fh: fh.write(r.stderr + r.stdout)
    excl |= bad
with open(exf, 'w') as fh:
    fh.write('\n'.join(sorted(excl)) + '\n')
print(f'in build: {len(allf) - len(excl)} of {len(allf)}; excluded: {len(excl)}')
