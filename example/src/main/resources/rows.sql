RUNSCRIPT FROM 'classpath:/configurations.sql';
INSERT INTO ace.configurations VALUES ('dev', 'db.url', 'jdbc:h2:mem:dev'), ('prod', 'db.url', 'jdbc:h2:mem:prod'), ('prod', 'db.pool', '10');
